package com.torrerio.geoprocessor.common;

/**
 * The package download status.
 *
 */
public enum DownloadStatus {
			/**
			 * Download outcomes: resumed ("Break") and fresh ("New") downloads each have a success
			 * and a failure value.
			 */
			Remote_File_Noexist, //远程文件不存在
			Local_Bigger_Remote, //本地比远程大
			Download_From_Break_Success, //断点下载文件成功
			Download_From_Break_Failed, //断点下载文件失败
			Download_New_Success, //全新下载文件成功
			Download_New_Failed;  //全新下载文件失败
		
}
