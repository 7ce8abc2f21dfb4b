/*
 * Uploads one local file to a remote path on its own thread. It connects a ContinueFTP client to
 * port 21 on localhost, prints the upload result, and disconnects even when the upload throws. Any
 * IOException is printed.
 */
package com.torrerio.geoprocessor.common;

import java.io.IOException;

class UploadThread extends Thread {
	private String local = "";
	private String remote = "";

	public UploadThread(String localFilePath,String remoteFilepath){
		local =localFilePath;
		remote = remoteFilepath;
	}

	public void run() {
		try {
			ContinueFTP myFtp = new ContinueFTP();
			try {
				myFtp.connect("localhost", 21, "admin", "");
				System.out.println(myFtp.upload(local, remote));
			} finally {
				myFtp.disconnect();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
