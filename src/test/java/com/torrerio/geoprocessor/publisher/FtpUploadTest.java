/*
 * Tests the FTP upload code against an Apache FtpServer started in the test process on port 21,
 * with one write-enabled account whose home is ftp/home. One test runs the FtpUpload step through
 * ExecuteMain, one runs UploadThread directly, and one drives ContinueFTP through new, repeated,
 * resumed and refused uploads. The server is started once for the class and stopped after it, so
 * all tests share its home folder.
 */
package com.torrerio.geoprocessor.publisher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.torrerio.geoprocessor.ModelFiles;
import com.torrerio.geoprocessor.common.ContinueFTP;
import com.torrerio.geoprocessor.common.UploadStatus;
import com.torrerio.geoprocessor.executeengine.ExecuteMain;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Comparator;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** FtpUpload步骤及ContinueFTP，对127.0.0.1:21上的内嵌FTP服务 */
public class FtpUploadTest {
	/**
	 * Absolute, because the account's home directory is set from it and the assertions read
	 * uploaded files through it.
	 */
	private static final Path HOME = Paths.get("ftp/home").toAbsolutePath();
	private static FtpServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		// Clears what earlier runs left in the home and local folders. Paths are deleted deepest
		// first because File.delete cannot remove a folder that still has entries.
		for (String dir : new String[] { "ftp/home", "ftp/local" }) {
			if (Files.exists(Paths.get(dir))) {
				Files.walk(Paths.get(dir)).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
		Files.createDirectories(HOME);
		FtpServerFactory factory = new FtpServerFactory();
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress("127.0.0.1");
		// Port 21 is also written into continueFtpResumesAndRefuses, and the FtpUpload model
		// passes no port at all.
		listener.setPort(21);
		factory.addListener("default", listener.createListener());
		BaseUser user = new BaseUser();
		user.setName("geo");
		user.setPassword("secret");
		user.setHomeDirectory(HOME.toString());
		// Without WritePermission the account could only read, and every upload would be refused.
		user.setAuthorities(Arrays.<Authority>asList(new WritePermission()));
		factory.getUserManager().save(user);
		server = factory.createServer();
		server.start();
	}

	@AfterClass
	public static void stopServer() {
		// server is still null if startServer failed before creating it.
		if (server != null) {
			server.stop();
		}
	}

	private static byte[] read(String path) throws Exception {
		return Files.readAllBytes(Paths.get(path));
	}

	@Test(timeout = 30000)
	public void uploadsTheFolderUntilItHasAnEndFile() throws Exception {
		String a = ModelFiles.write("ftp/local/a.txt", "first file");
		String b = ModelFiles.write("ftp/local/sub/b.txt", "second file, in a sub-folder");
		// The file named end is written after the data files. The 30-second timeout fails the test
		// if the step never finishes.
		ModelFiles.write("ftp/local/end", "");
		// The local folder is passed with a trailing separator.
		String local = new File("ftp/local").getAbsolutePath() + File.separator;
		String model = ModelFiles.model("ftp.xml",
				"<variables><variable name=\"ftp\"><input name=\"server\" type=\"String\" value=\"127.0.0.1\"/>"
				+ "<input name=\"user\" type=\"String\" value=\"geo\"/><input name=\"password\" type=\"String\" value=\"secret\"/>"
				+ "<input name=\"local\" type=\"String\" value=\"" + local + "\"/></variable></variables>"
				+ "<partnerLinks><partnerLink name=\"ftp\" partnerLinkType=\"class:com.torrerio.geoprocessor.publisher.FtpUpload\"/></partnerLinks>"
				+ "<sequence><invoke name=\"ftp\" id=\"1\" caption=\"Ftp\" partnerLink=\"ftp\" inputVariable=\"ftp\"/></sequence>");
		String taskId = ModelFiles.newTaskId();

		ExecuteMain.main(new String[] { model, taskId });

		assertEquals(Arrays.asList("2"), ModelFiles.rows("select status from smtask where id=?", taskId));
		assertEquals(Arrays.asList("1|100.0|2"), ModelFiles.rows("select processId, progress, status from smprogress where taskId=?", taskId));
		assertArrayEquals(read(a), read(HOME + "/a.txt"));
		// The file in sub arrives under a sub folder on the server, not flattened into the home.
		assertArrayEquals(read(b), read(HOME + "/sub/b.txt"));
	}

	@Test
	public void uploadThreadUsesTheGivenServerAndAccount() throws Exception {
		String local = ModelFiles.write("ftp/local3/d.txt", "sent by a thread");
		// The arguments are server, user, password, local file and remote path. join waits for the
		// upload to end before the files are compared.
		UploadThread thread = new UploadThread("127.0.0.1", "geo", "secret", local, "/thread/d.txt");
		thread.start();
		thread.join();
		assertArrayEquals(read(local), read(HOME + "/thread/d.txt"));
	}

	@Test
	public void continueFtpResumesAndRefuses() throws Exception {
		String local = ModelFiles.write("ftp/local2/c.txt", "0123456789abcdefghij");
		Files.createDirectories(HOME.resolve("part"));
		// part/c.txt holds the first 7 of the 20 local bytes, so that upload can be resumed.
		// big/c.txt, set up next, holds 29 bytes.
		Files.write(HOME.resolve("part/c.txt"), "0123456".getBytes());
		Files.createDirectories(HOME.resolve("big"));
		Files.write(HOME.resolve("big/c.txt"), "0123456789abcdefghij and more".getBytes());
		ContinueFTP ftp = new ContinueFTP();
		ftp.connect("127.0.0.1", 21, "geo", "secret");
		try {
			// The missing remote folders new and deeper are created on the way.
			assertEquals(UploadStatus.Upload_New_File_Success, ftp.upload(local, "/new/deeper/c.txt"));
			assertArrayEquals(read(local), read(HOME + "/new/deeper/c.txt"));
			// Uploading the same file to the same path again is refused as already present.
			assertEquals(UploadStatus.File_Exits, ftp.upload(local, "/new/deeper/c.txt"));
			// Resuming sends the remaining 13 bytes, after which the remote file matches the local
			// one.
			assertEquals(UploadStatus.Upload_From_Break_Success, ftp.upload(local, "/part/c.txt"));
			assertArrayEquals(read(local), read(HOME + "/part/c.txt"));
			// 29 remote bytes against 20 local bytes gives Remote_Bigger_Local.
			assertEquals(UploadStatus.Remote_Bigger_Local, ftp.upload(local, "/big/c.txt"));
		} finally {
			// Disconnects in finally so a failed assertion does not leave the session open.
			ftp.disconnect();
		}
	}
}
