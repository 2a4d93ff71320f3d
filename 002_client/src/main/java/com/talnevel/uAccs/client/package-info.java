/**
 * Puts this package's schema elements in the service's namespace by default.
 */
@XmlSchema(namespace = "http://service.uAccs.talnevel.com/")
package com.talnevel.uAccs.client;

import javax.xml.bind.annotation.XmlSchema;
