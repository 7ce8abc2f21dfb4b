/*
 * Outcomes of a remote file upload: directory creation, new or resumed upload, remote file
 * existing or larger, and remote deletion failure.
 */
package com.torrerio.geoprocessor.common;

public enum UploadStatus {
	/**
	 * 远程文件目录创建失败
	 */
	Create_Directory_Fail,
	
	/**
	 * 远程文件目录创建成功
	 */
	Create_Directory_Success,
	
	/**
	 * 上传新文件成功
	 */
	Upload_New_File_Success,
	
	/**
	 * 上传新文件失败
	 */
	Upload_New_File_Failed,
	
	/**
	 * 远程文件已经存在
	 */
	File_Exits,
	
	/**
	 * 远程文件大于本地文件
	 */
	Remote_Bigger_Local,
	
	/**
	 * 继续断点上传成功
	 */
	Upload_From_Break_Success,
	
	/**
	 * 继续断点上传失败
	 */
	Upload_From_Break_Failed,
	
	/**
	 * 删除远程文件失败
	 */
	Delete_Remote_Faild;
}
