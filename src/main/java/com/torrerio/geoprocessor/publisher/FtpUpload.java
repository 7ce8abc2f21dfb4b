/*
 * Polls a local folder tree and uploads its files over FTP until a marker file appears. Each pass
 * rescans the whole tree, opens a fresh FTP connection on port 21 for every file, and prints the
 * upload result.
 */
package com.torrerio.geoprocessor.publisher;

import com.torrerio.geoprocessor.common.ContinueFTP;
import com.torrerio.geoprocessor.core.RunningContext;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class FtpUpload {

    public static void run(String server, String user, String password, String local, RunningContext context) throws IOException {
    	String localPath = new File(local).getPath().replace('\\', '/');
    	boolean isFinished = false;
    	// Files already sent are uploaded again on every later pass, because no record of them is
    	// kept between scans.
    	while(!isFinished) {
    		ArrayList<String> files = getFiles(local);
    		for(int i = 0; i < files.size(); i++) {
    			String fileName = files.get(i).replace('\\', '/');
    			File file = new File(fileName);
    			if(file.exists()) {
    				// Only a file named end directly under the root counts, compared
    				// case-insensitively, and the current pass still uploads the files after it.
    				if (fileName.equalsIgnoreCase(localPath + "/end")) {//该目录下有了end文件，就认为目录已经所有内容全部写完了
    					isFinished =true;
    				}else {
    					ContinueFTP myFtp = new ContinueFTP();
    					try {
    						myFtp.connect(server, 21, user, password);
    			            // The remote path is the local path minus its root prefix, so with
    			            // root /data/out, /data/out/tiles/1.png uploads as /tiles/1.png.
    			            String uploadPath = fileName.substring(local.length());
    			            System.out.println(myFtp.upload(fileName, uploadPath.replace('\\', '/')));
    					} finally {
    			            myFtp.disconnect();
    					}
    				}    			 
       	}
     }
    }
		}


   
/**
 * Returns every regular file below the folder, recursing into subfolders; directories themselves
 * are never listed.
 */
private static ArrayList<String> getFiles(String file) {
        ArrayList<String> targetFile = new ArrayList<String>();
        File temp = new File(file);
        File[] tempList = temp.listFiles();
        for(int i = 0; i < tempList.length; i++) {
            if(tempList[i].isDirectory())
                targetFile.addAll(getFiles(tempList[i].getPath()));
            else
                targetFile.add(tempList[i].getPath());
        }
        return targetFile;
    }
	
}
