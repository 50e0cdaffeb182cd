/*
 * Realm record of one recommended app: its id, url, type, default language, an age row, and lists
 * of languages, titles, summaries, descriptions and icons stored as StringWrapperRealm elements.
 * Every setter stores its value unchanged except setAge, which turns a ResponseAge into a new
 * RecommendedAgeDbModel row through fromResponceAge. toResponseModel works in the other direction,
 * building a RecommAppResponse from the stored fields and turning each wrapped list back into
 * strings with RealmConverter.
 */
package me.talnevex.app.db.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

import me.talnevex.app.db.RealmConverter;
import me.talnevex.app.models.RecommAppResponse;
import me.talnevex.app.models.ResponseAge;

@RealmClass
public class RecommendedAppDbModel extends RealmObject {
    private String appId;
    private RealmList<StringWrapperRealm> languages;
    private String defaultLanguage;
    private RealmList<StringWrapperRealm> titles;
    private String url;
    private String type;
    private RecommendedAgeDbModel age;
    private RealmList<StringWrapperRealm> summaries;
    private RealmList<StringWrapperRealm> descriptions;
    private RealmList<StringWrapperRealm> icons;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public RealmList<StringWrapperRealm> getLanguages() {
        return languages;
    }

    public void setLanguages(RealmList<StringWrapperRealm> languages) {
        this.languages = languages;
    }

    public String getDefaultLanguage() {
        return defaultLanguage;
    }

    public void setDefaultLanguage(String defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
    }

    public RealmList<StringWrapperRealm> getTitles() {
        return titles;
    }

    public void setTitles(RealmList<StringWrapperRealm> titles) {
        this.titles = titles;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public RecommendedAgeDbModel getAge() {
        return age;
    }

    /**
     * Each call creates a new age row instead of changing the existing one. It therefore has the
     * same preconditions as fromResponceAge: a write transaction must be open and the argument
     * must not be null.
     */
    public void setAge(ResponseAge age) {
        this.age = RecommendedAgeDbModel.fromResponceAge(age);
    }

    public RealmList<StringWrapperRealm> getSummaries() {
        return summaries;
    }

    public void setSummaries(RealmList<StringWrapperRealm> summaries) {
        this.summaries = summaries;
    }

    public RealmList<StringWrapperRealm> getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(RealmList<StringWrapperRealm> descriptions) {
        this.descriptions = descriptions;
    }

    public RealmList<StringWrapperRealm> getIcons() {
        return icons;
    }

    public void setIcons(RealmList<StringWrapperRealm> icons) {
        this.icons = icons;
    }

    /**
     * Arguments are passed by position in this order: id, languages, default language, titles,
     * url, type, age, summaries, descriptions, icons. If there is no age row the response gets a
     * null age. Otherwise the three flags are copied into a new ResponseAge, so the response holds
     * plain values and not the Realm age object.
     */
    public RecommAppResponse toResponseModel() {
        return new RecommAppResponse(
                getAppId(),
                RealmConverter.realmToStringList(getLanguages()),
                getDefaultLanguage(),
                RealmConverter.realmToStringList(getTitles()),
                getUrl(),
                getType(),
                getAge() != null ? new ResponseAge(getAge().is4Plus, getAge().is7Plus, getAge().isAdult) : null,
                RealmConverter.realmToStringList(getSummaries()),
                RealmConverter.realmToStringList(getDescriptions()),
                RealmConverter.realmToStringList(getIcons())
        );
    }
}
