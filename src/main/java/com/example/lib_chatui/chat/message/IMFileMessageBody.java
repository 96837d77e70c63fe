/*
 * Describes a file attachment of a chat message: its local location, remote addresses, length,
 * secret and download state. The Parcel and JSON paths carry the path, URLs, length and secret,
 * while the File object and the download status stay in memory only. Remote addresses are made
 * lazily: getRemoteRelativeUrl asks IMDataStorage for a new relative URL the first time it is
 * null, and getRemoteUrl puts IMDataStorage.assetBaseURL in front of it. After that first call
 * both values stay fixed unless a setter replaces them.
 */
package com.example.lib_chatui.chat.message;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class IMFileMessageBody extends IMMessageBody implements Parcelable {
	protected String remoteUrl;
	protected String fileLocalPath;
	protected File file;
	protected IMDownloadStatus downloadStatus;
	protected long fileLength;
	protected String remoteRelativeUrl;
	protected String secret;

	/**
	 * Reads fields in exactly the order writeToParcel writes them, so changing one side without
	 * the other shifts every later field.
	 */
	protected IMFileMessageBody(Parcel in) {
		super(in);
		secret = in.readString();
		remoteUrl = in.readString();
		remoteRelativeUrl = in.readString();
		fileLocalPath = in.readString();
		fileLength = in.readLong();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(secret);
		dest.writeString(remoteUrl);
		dest.writeString(remoteRelativeUrl);
		dest.writeString(fileLocalPath);
		dest.writeLong(fileLength);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<IMFileMessageBody> CREATOR = new Creator<IMFileMessageBody>() {
		@Override
		public IMFileMessageBody createFromParcel(Parcel in) {
			return new IMFileMessageBody(in);
		}

		@Override
		public IMFileMessageBody[] newArray(int size) {
			return new IMFileMessageBody[size];
		}
	};

	public IMFileMessageBody() {
		super();

	}

	public IMFileMessageBody(File file) {
		super();
		this.file = file;
	}

	public IMFileMessageBody(String file) {
		super();
		this.file = new File(file);
	}

	public long getFileLength() {
		return fileLength;
	}

	public void setFileLength(long fileLength) {
		this.fileLength = fileLength;
	}

	/** 附件的下载状态 */
	public enum IMDownloadStatus {
		/** 下载中 */
		DOWNLOADING, /** 下载成功 */
		SUCCEED, /** 下载失败 */
		FAILED, /** 等待下载 */
		PENDING
	}

	/**
	 * 获取附件的下载状态
	 * 
	 * @return
	 */
	public IMDownloadStatus downloadStatus() {
		// A body never given a status, including one rebuilt from a Parcel or JSON, reports
		// PENDING and keeps that value from then on.
		if (downloadStatus == null) {
			downloadStatus = IMDownloadStatus.PENDING;
		}
		return downloadStatus;
	}

	public void setDownloadStatus(IMDownloadStatus status) {
		downloadStatus = status;
	}

	/**
	 * 获取本地附件地址
	 * 
	 * @return
	 */
	public String getLocalUrl() {
		// A path set through setFileLocalPath wins over the File given to a constructor; with
		// neither, the result is null.
		if (this.fileLocalPath != null)
			return this.fileLocalPath;
		if (file != null)
			return file.getAbsolutePath();
		return null;
	}

	@Override
	public IMMessage.Type getType() {
		return IMMessage.Type.FILE;
	}

	/**
	 * 获取密匙
	 * 
	 * @return
	 */
	public String getSecret() {
		return secret;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}

	/**
	 * 获取服务器相对地址
	 *
	 * @return
	 */
	public String getRemoteRelativeUrl() {
		if (remoteRelativeUrl == null) {
			// Generated once and cached, so later toJSON calls and getRemoteUrl use the same
			// address.
			remoteRelativeUrl = IMDataStorage.getInstance().generateRemoteRelativeURL();
		}
		return remoteRelativeUrl;
	}

	/**
	 * set file url
	 *
	 * @param url
	 */
	public void setRemoteRelativeUrl(String url) {
		remoteRelativeUrl = url;
	}

	/**
	 * 获取服务器地址
	 * 
	 * @return
	 */
	public String getRemoteUrl() {
		if (remoteUrl == null) {
			// The joined string is cached, so a later setRemoteRelativeUrl does not change an
			// already computed remoteUrl unless setRemoteUrl is called too; base B and relative R
			// give B followed by R with no separator added.
			remoteUrl = IMDataStorage.assetBaseURL + getRemoteRelativeUrl();
		}
		return remoteUrl;
	}

	public void setRemoteUrl(String url) {
		remoteUrl = url;
	}

	/**
	 * 获取本地文件路径
	 * 
	 * @return
	 */
	public String getLocalPath() {
		return fileLocalPath;
	}

	/**
	 * 设置本地路径
	 * 
	 * @param path
	 */
	void setFileLocalPath(String path) {
		fileLocalPath = path;
	}

	String getFileLocalPath() {
		return fileLocalPath;
	}

	@Override
	public JSONObject toJSON() throws JSONException {
		JSONObject result = super.toJSON();
		// Going through the getter may generate and store a relative URL on a body that had none.
		result.put("url", getRemoteRelativeUrl());
		result.put("filesize", getFileLength());
		if (getSecret() != null) {
			result.put("secret", getSecret());
		}
		return result;
	}

	@Override
	public void initFromJSON(JSONObject json) throws JSONException {
		super.initFromJSON(json);
		// getString throws JSONException when "url" is absent, so that key is required, while a
		// missing filesize or secret leaves the current value.
		setRemoteRelativeUrl(json.getString("url"));
		if (json.has("filesize")) {
			setFileLength(json.getLong("filesize"));
		}
		if (json.has("secret")) {
			setSecret(json.getString("secret"));
		}
	}
}
