/*
 * Extends the file body with a second attachment, a thumbnail, plus pixel sizes for the full file
 * and for the thumbnail. The thumbnail has its own local path, secret, download state and remote
 * URLs, built the same lazy way as the parent's: a relative URL from IMDataStorage on first
 * request, then the asset base URL prepended and cached. toJSON and initFromJSON run the parent's
 * version first and then write or read the thumbnail keys and two nested size objects.
 */
package com.example.lib_chatui.chat.message;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class IMFileThumbnailMessageBody extends IMFileMessageBody {
	protected String thumbnailFilePath;
	protected File thumbnailFile;
	protected IMDownloadStatus thumbnailDownloadStatus;

	protected String thumbnailRelativeUrl;
	protected String thumbnailUrl;
	protected String thumbnailSecret;
	protected int sizeWidth, sizeHeight, thumbnailSizeWidth, thumbnailSizeHeight;

	public IMFileThumbnailMessageBody() {
		super();
	}

	public IMFileThumbnailMessageBody(File file) {
		super(file);
	}

	public IMFileThumbnailMessageBody(File file, File thumbnailFile) {
		super(file);
		// The thumbnail File is kept in memory only; thumbnailLocalPath returns thumbnailFilePath,
		// which this constructor does not set.
		this.thumbnailFile = thumbnailFile;
	}

	public void setThumbnailDownloadStatus(IMDownloadStatus status) {
		thumbnailDownloadStatus = status;
	}

	public IMDownloadStatus thumbnailDownloadStatus() {
		// An unset status reads as PENDING and is stored on the first call.
		if (thumbnailDownloadStatus == null) {
			thumbnailDownloadStatus = IMDownloadStatus.PENDING;
		}
		return thumbnailDownloadStatus;

	}

	/**
	 * 获取缩略路径
	 * 
	 * @return
	 */
	public String thumbnailLocalPath() {
		return thumbnailFilePath;
	}

	/**
	 * 获取缩略图远端相对地址
	 *
	 * @return
	 */
	public String getThumbnailRelativeUrl() {
		if (thumbnailRelativeUrl == null) {
			thumbnailRelativeUrl = IMDataStorage.getInstance().generateRemoteRelativeURL();
		}
		return thumbnailRelativeUrl;
	}

	/**
	 * 设置缩略图相对地址
	 *
	 * @param url
	 */
	public void setThumbnailRelativeUrl(String url) {
		thumbnailRelativeUrl = url;
	}

	/**
	 * 获取缩略图远端地址
	 * 
	 * @return
	 */
	public String getThumbnailUrl() {
		if (thumbnailUrl == null) {
			// Combined once and cached, so changing the relative URL afterwards also needs
			// setThumbnailUrl.
			thumbnailUrl = IMDataStorage.assetBaseURL + getThumbnailRelativeUrl();
		}
		return thumbnailUrl;
	}

	public void setThumbnailUrl(String url) {
		thumbnailUrl = url;
	}

	/**
	 * 设置缩略图本地地址
	 * 
	 * @param path
	 */
	public void setThumbnailFilePath(String path) {
		thumbnailFilePath = path;
	}

	String getThumbnailFilePath() {
		return thumbnailFilePath;
	}

	/**
	 * 获取缩略图密匙
	 * 
	 * @return
	 */
	public String getThumbnailSecret() {
		return thumbnailSecret;
	}

	/**
	 * 设置缩略图密匙
	 * 
	 * @param secret
	 */
	public void setThumbnailSecret(String secret) {
		thumbnailSecret = secret;
	}

	@Override
	public JSONObject toJSON() throws JSONException {
		JSONObject result = super.toJSON();
		// As in the parent, this may generate a relative URL if none exists yet.
		result.put("thumbnailURL", getThumbnailRelativeUrl());
		if (getThumbnailSecret() != null) {
			result.put("thumbnailSecret", getThumbnailSecret());
		}
		// Both size objects are always written, with 0 for anything never set; a body built from
		// files alone yields width 0 and height 0 in each.
		JSONObject sizeResult = new JSONObject();
		sizeResult.put("width", sizeWidth);
		sizeResult.put("height", sizeHeight);
		result.put("size", sizeResult);

		JSONObject sizeResult2 = new JSONObject();
		sizeResult2.put("width", thumbnailSizeWidth);
		sizeResult2.put("height", thumbnailSizeHeight);
		result.put("thumbnailSize", sizeResult2);
		return result;
	}

	@Override
	public void initFromJSON(JSONObject json) throws JSONException {
		super.initFromJSON(json);
		// thumbnailURL is required: getString throws if it is missing, after the parent's fields
		// have already been applied.
		setThumbnailRelativeUrl(json.getString("thumbnailURL"));
		if (json.has("thumbnailSecret")) {
			setThumbnailSecret(json.getString("thumbnailSecret"));
		}
		// Each dimension is read only when its key is present, so missing keys keep the current
		// value.
		if (json.has("size")) {
			JSONObject sizeJSON = json.getJSONObject("size");
			if (sizeJSON.has("width"))
				this.sizeWidth = sizeJSON.getInt("width");
			if (sizeJSON.has("height"))
				this.sizeHeight = sizeJSON.getInt("height");
		}
		if (json.has("thumbnailSize")) {
			JSONObject thumbSizeJSON = json.getJSONObject("thumbnailSize");
			if (thumbSizeJSON.has("width"))
				this.thumbnailSizeWidth = thumbSizeJSON.getInt("width");
			if (thumbSizeJSON.has("height"))
				this.thumbnailSizeHeight = thumbSizeJSON.getInt("height");
		}
	}

}
