/*
 * Thread that uploads one local file to one remote path over FTP port 21.
 */
package com.torrerio.geoprocessor.publisher;

import com.torrerio.geoprocessor.common.ContinueFTP;

import java.io.IOException;

class UploadThread extends Thread {

    private String local = "";
    private String remote = "";
    private String server = "";
    /**
     * The "admin" default is always replaced, since the only constructor assigns user.
     */
    private String user = "admin";
    private String password = "";
    
    public UploadThread(String server, String user, String password, String local, String remote) {
    	this.server = server;
    	this.user = user;
    	this.password = password;
    	this.local = local;
    	this.remote = remote;
    }

    @Override
    public void run() {
    	// The connection is closed in finally even if upload fails, and an IOException is printed
    	// rather than passed to the caller.
    	try {
            ContinueFTP myFtp = new ContinueFTP();
            try {
                myFtp.connect(server, 21, user, password);
                System.out.println(myFtp.upload(local, remote));
            } finally {
                myFtp.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
