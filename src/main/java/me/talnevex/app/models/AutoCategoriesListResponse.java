/*
 * Gson model for a response carrying four string sets, fun and educational ids and words, mapped
 * from snake_case JSON keys by @SerializedName. @Expose matters only when Gson is built to skip
 * fields without it.
 */
package me.talnevex.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Set;

public class AutoCategoriesListResponse {

  /**
   * A key missing from the JSON leaves its field null rather than an empty set, so callers must
   * check for null. Because these are sets, repeated values in a JSON array collapse into one
   * entry.
   */
  @SerializedName("fun_id")
  @Expose
  private Set<String> funId;
  @SerializedName("fun_words")
  @Expose
  private Set<String> funWords;
  @SerializedName("educ_id")
  @Expose
  private Set<String> educId;
  @SerializedName("educ_words")
  @Expose
  private Set<String> educWords;

  public Set<String> getFunId() {
    return funId;
  }

  public void setFunId(Set<String> funId) {
    this.funId = funId;
  }

  public Set<String> getFunWords() {
    return funWords;
  }

  public void setFunWords(Set<String> funWords) {
    this.funWords = funWords;
  }

  public Set<String> getEducId() {
    return educId;
  }

  public void setEducId(Set<String> educId) {
    this.educId = educId;
  }

  public Set<String> getEducWords() {
    return educWords;
  }

  public void setEducWords(Set<String> educWords) {
    this.educWords = educWords;
  }

}
