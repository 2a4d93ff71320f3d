/*
 * Opens a new FTP session for every list, upload or delete, with host, port and credentials read
 * through PropertiesUtils, and closes each session it opened in a finally block. The remote path
 * is root and dir joined with no separator, so dir is expected to start with a slash, as in pub
 * plus /Agent/AGT10000001. Failures are logged to the upos logger and returned as an empty list or
 * false instead of being thrown.
 */
package com.talnevel.upos.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.slf4j.Logger;

/**
 * FTP文件工具：目录为 root + dir，如 pub/Agent/AGT10000001
 */
public class FtpUtils {

	private static final Logger LOGGER = LogUtils.ReceiveLog();

	/**
	 * A failed login disconnects before throwing because the caller's ftp variable stays null and
	 * its finally cannot close it; passive mode and binary type are set only after login, so
	 * transfers keep every byte.
	 */
	private static FTPClient connect() throws IOException {
		FTPClient ftp = new FTPClient();
		ftp.setControlEncoding("UTF-8");
		ftp.connect(PropertiesUtils.get("ftp.host"), Integer.parseInt(PropertiesUtils.get("ftp.port")));
		if (!ftp.login(PropertiesUtils.get("ftp.username"), PropertiesUtils.get("ftp.password"))) {
			ftp.disconnect();
			throw new IOException("FTP登录失败");
		}
		ftp.enterLocalPassiveMode();
		ftp.setFileType(FTP.BINARY_FILE_TYPE);
		return ftp;
	}

	/**
	 * Errors from logout or disconnect are only logged, so cleanup never replaces the caller's
	 * result.
	 */
	private static void close(FTPClient ftp) {
		try {
			ftp.logout();
			ftp.disconnect();
		} catch (IOException e) {
			LOGGER.error("FTP关闭连接失败:" + e.getMessage());
		}
	}

	/** 目录下的文件名，目录不存在时为空 */
	public static List<String> getFileList(String root, String dir) {
		List<String> names = new ArrayList<String>();
		FTPClient ftp = null;
		try {
			ftp = connect();
			// A missing directory makes changeWorkingDirectory return false, which leaves the list
			// empty instead of failing; isFile drops subdirectories.
			if (ftp.changeWorkingDirectory(root + dir)) {
				for (FTPFile file : ftp.listFiles()) {
					if (file.isFile()) {
						names.add(file.getName());
					}
				}
			}
		} catch (IOException e) {
			LOGGER.error("FTP获取文件列表失败:" + e.getMessage());
		} finally {
			if (ftp != null) {
				close(ftp);
			}
		}
		return names;
	}

	/** 上传文件，目录不存在时逐级创建 */
	public static boolean uploadFile(String root, String dir, String fileName, InputStream in) {
		FTPClient ftp = null;
		try {
			ftp = connect();
			// Walks the path one segment at a time from the login directory and creates each
			// segment it cannot enter; pub plus /Agent/F1 splits into an empty segment, pub, Agent
			// and F1, and the empty one is skipped.
			for (String part : (root + dir).split("/")) {
				if (!part.isEmpty() && !ftp.changeWorkingDirectory(part)) {
					ftp.makeDirectory(part);
					ftp.changeWorkingDirectory(part);
				}
			}
			// A refusal from the server, such as a directory already using that name, comes back
			// as false.
			return ftp.storeFile(fileName, in);
		} catch (IOException e) {
			LOGGER.error("FTP上传文件失败:" + e.getMessage());
			return false;
		} finally {
			if (ftp != null) {
				close(ftp);
			}
		}
	}

	/** 删除文件 */
	public static boolean delFile(String root, String dir, String fileName) {
		FTPClient ftp = null;
		try {
			ftp = connect();
			// Deletes by full path, so no directory change is needed; false means the server
			// refused the delete.
			return ftp.deleteFile(root + dir + "/" + fileName);
		} catch (IOException e) {
			LOGGER.error("FTP删除文件失败:" + e.getMessage());
			return false;
		} finally {
			if (ftp != null) {
				close(ftp);
			}
		}
	}
}
