/*
 * Re-exports the base Base64 class under this package with no additions.
 */
package cfca.util;

public final class Base64 extends cfca.sadk.util.Base64
{
}
