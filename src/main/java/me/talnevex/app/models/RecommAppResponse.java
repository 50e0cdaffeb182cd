/*
 * Gson model of one recommended-app entry. Each field is filled from the JSON key named in its
 * @SerializedName, and @Expose includes it when Gson is set to handle only exposed fields. Besides
 * plain getters and setters, the class has one derived value, getIntAge, which reduces the nested
 * ResponseAge flags to a single age number.
 */
package me.talnevex.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecommAppResponse {
	@SerializedName("appId")
	@Expose
	private String appId;
	@SerializedName("languages")
	@Expose
	private List<String> languages;
	@SerializedName("default_language")
	@Expose
	private String defaultLanguage;
	@SerializedName("titles")
	@Expose
	private List<String> titles;
	@SerializedName("url")
	@Expose
	private String url;
	@SerializedName("type")
	@Expose
	private String type;
	/**
	 * Nested object built from the JSON age value; getIntAge reads its flags.
	 */
	@SerializedName("age")
	@Expose
	private ResponseAge age;
	@SerializedName("summaries")
	@Expose
	private List<String> summaries;
	@SerializedName("descriptions")
	@Expose
	private List<String> descriptions;
	@SerializedName("icons")
	@Expose
	private List<String> icons;

	/**
	 * Stores every list reference exactly as passed, so later changes through the caller's lists
	 * show up here too.
	 */
	public RecommAppResponse(String appId, List<String> languages, String defaultLanguage,
			List<String> titles, String url, String type, ResponseAge age, List<String> summaries,
			List<String> descriptions, List<String> icons) {
		this.appId = appId;
		this.languages = languages;
		this.defaultLanguage = defaultLanguage;
		this.titles = titles;
		this.url = url;
		this.type = type;
		this.age = age;
		this.summaries = summaries;
		this.descriptions = descriptions;
		this.icons = icons;
	}

	public ResponseAge getAge() {
		return age;
	}

	public String getAppId() {
		return appId;
	}

	public String getDefaultLanguage() {
		return defaultLanguage;
	}

	public List<String> getDescriptions() {
		return descriptions;
	}

	public List<String> getIcons() {
		return icons;
	}

	/**
	 * Returns the first matching flag in order: is4Plus gives 4, otherwise is7Plus gives 7,
	 * otherwise 16. isAdult is never read, so an entry with both is4Plus and is7Plus set yields 4,
	 * and one with no flags set yields 16. age must be non-null, because its fields are read
	 * directly.
	 */
	public int getIntAge() {
		int age;
		if (this.age.is4Plus) {
			age = 4;
		} else if (this.age.is7Plus) {
			age = 7;
		} else {
			age = 16;
		}
		return age;
	}

	public List<String> getLanguages() {
		return languages;
	}

	public List<String> getSummaries() {
		return summaries;
	}

	public List<String> getTitles() {
		return titles;
	}

	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public void setAge(ResponseAge age) {
		this.age = age;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setDefaultLanguage(String defaultLanguage) {
		this.defaultLanguage = defaultLanguage;
	}

	public void setDescriptions(List<String> descriptions) {
		this.descriptions = descriptions;
	}

	public void setIcons(List<String> icons) {
		this.icons = icons;
	}

	public void setLanguages(List<String> languages) {
		this.languages = languages;
	}

	public void setSummaries(List<String> summaries) {
		this.summaries = summaries;
	}

	public void setTitles(List<String> titles) {
		this.titles = titles;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
