/*
 * Uploads a local file over FTP and resumes an interrupted upload when a shorter copy already
 * exists at the target. connect must run first: it logs in, remembers the login directory and sets
 * passive, binary transfers for the whole session. Each upload returns to that directory, creates
 * missing path segments, then compares remote and local sizes to choose among reporting an
 * existing file, refusing, resuming or a fresh upload, and reports the outcome as an UploadStatus.
 */
package com.torrerio.geoprocessor.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

/**
 * 支持断点续传的FTP上传
 */
public class ContinueFTP {
	private FTPClient ftpClient = new FTPClient();
	private String home;

	public void connect(String host, int port, String user, String password) throws IOException {
		ftpClient.connect(host, port);
		// Login is tried only when the server's connect reply is positive; either failure throws
		// with the server's last reply text.
		if (!FTPReply.isPositiveCompletion(ftpClient.getReplyCode()) || !ftpClient.login(user, password)) {
			throw new IOException("FTP连接或登录失败：" + ftpClient.getReplyString());
		}
		home = ftpClient.printWorkingDirectory();
		ftpClient.enterLocalPassiveMode();
		ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
	}

	public UploadStatus upload(String local, String remote) throws IOException {
		//相对路径从登录时的目录算起，不受上一次上传所在目录的影响
		ftpClient.changeWorkingDirectory(home);
		String remoteFileName = remote;
		// For "a/b/c.tif" the file name becomes "c.tif" and the loop walks "a" then "b"; a name
		// without a slash stays in the login directory.
		if (remote.contains("/")) {
			remoteFileName = remote.substring(remote.lastIndexOf('/') + 1);
			//逐级创建远程目录
			if (remote.startsWith("/")) {
				ftpClient.changeWorkingDirectory("/");
			}
			String[] dirs = remote.substring(0, remote.lastIndexOf('/')).split("/");
			for (String dir : dirs) {
				// Empty segments, from a leading slash or "//", are skipped, and existing
				// directories are entered rather than created.
				if (dir.length() == 0 || ftpClient.changeWorkingDirectory(dir)) {
					continue;
				}
				if (!ftpClient.makeDirectory(dir) || !ftpClient.changeWorkingDirectory(dir)) {
					return UploadStatus.Create_Directory_Fail;
				}
			}
		}

		File localFile = new File(local);
		FTPFile[] files = ftpClient.listFiles(remoteFileName);
		// Only exactly one listed entry counts as an existing copy; none or several lead to a
		// fresh upload further down.
		if (files.length == 1) {
			long remoteSize = files[0].getSize();
			long localSize = localFile.length();
			if (remoteSize == localSize) {
				return UploadStatus.File_Exits;
			} else if (remoteSize > localSize) {
				return UploadStatus.Remote_Bigger_Local;
			}
			//从断点处继续上传
			InputStream in = new FileInputStream(localFile);
			try {
				// E.g. remote 400 bytes and local 1000: the stream skips 400 bytes and the
				// transfer restarts at offset 400, so 600 bytes are sent.
				in.skip(remoteSize);
				ftpClient.setRestartOffset(remoteSize);
				if (ftpClient.storeFile(remoteFileName, in)) {
					return UploadStatus.Upload_From_Break_Success;
				}
				return UploadStatus.Upload_From_Break_Failed;
			} finally {
				in.close();
			}
		}

		InputStream in = new FileInputStream(localFile);
		try {
			if (ftpClient.storeFile(remoteFileName, in)) {
				return UploadStatus.Upload_New_File_Success;
			}
			return UploadStatus.Upload_New_File_Failed;
		} finally {
			in.close();
		}
	}

	public void disconnect() throws IOException {
		if (ftpClient.isConnected()) {
			ftpClient.disconnect();
		}
	}
}
