// Stand-in for the FTP server that FtpUtils uses; see the class comment.
package com.talnevel.hosts;

import java.io.File;
import java.util.Collections;

import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

/**
 * Stand-in for the FTP server that common/util/FtpUtils uploads agent and merchant files to: Apache FtpServer
 * on port 2121, user upos / upos with write permission, home = system property hosts.data
 * (default java.io.tmpdir/upos-hosts-ftp).
 */
public class FtpHost {

	public static final int PORT = 2121;

	static File dataDir() {
		return new File(System.getProperty("hosts.data", new File(System.getProperty("java.io.tmpdir"), "upos-hosts-ftp").getPath()));
	}

	static void start() throws Exception {
		File home = dataDir();
		home.mkdirs();
		UserManager users = new PropertiesUserManagerFactory().createUserManager();
		BaseUser user = new BaseUser();
		user.setName("upos");
		user.setPassword("upos");
		user.setHomeDirectory(home.getAbsolutePath());
		user.setAuthorities(Collections.singletonList(new WritePermission()));
		users.save(user);
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress(Hosts.HOST);
		listener.setPort(PORT);
		FtpServerFactory factory = new FtpServerFactory();
		factory.setUserManager(users);
		factory.addListener("default", listener.createListener());
		factory.createServer().start();
	}
}
