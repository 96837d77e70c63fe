/*
 * Image attachment: a thumbnail-capable file body that reports type IMAGE and adds an
 * original-image flag and float thumbnail dimensions.
 */
package com.example.lib_chatui.chat.message;

import java.io.File;

public class IMImageMessageBody extends IMFileThumbnailMessageBody {
	public IMImageMessageBody(){
		super();
	}
	public IMImageMessageBody(File file, File thumbnailFile){
		super(file, thumbnailFile);
	}
	
	public IMImageMessageBody(File file, File thumbnailFile, float width, float height){
		super(file, thumbnailFile);
		// These floats are separate from the inherited integer thumbnailSize fields that toJSON
		// writes.
		this.thumbnailWidth = width;
		this.thumbnailHeight = height;
	}

	@Override
	public IMMessage.Type getType() {
		return IMMessage.Type.IMAGE;
	}

  /**
   * 设置是否发送原图
   *
   * @param isSendOriginalImage
   */
	public void setSendOriginalImage(boolean isSendOriginalImage) {
		// Defaults to false until set.
		this.isSendOriginalImage = isSendOriginalImage;
	}

	public boolean isSendOriginalImage() {
		return isSendOriginalImage;
	}

	private float thumbnailWidth;
	private float thumbnailHeight;
	//标记 发送原生数据
	private boolean isSendOriginalImage;
}
