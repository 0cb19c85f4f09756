/*
 * Room entity and Gson model for one user record, keyed by id. Six fields carry @Expose and
 * @SerializedName, so JSON names such as avatar_url map onto them. createdAt has neither
 * annotation and is filled only through the full constructor or setCreatedAt. The empty
 * constructor serves reflection-based creation, and the getters and setters give access to every
 * field.
 */
package com.galleto.database.user;

import android.support.annotation.NonNull;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

@Entity public class UserInfo {

  /**
   * Primary key of the table; Room requires it to be non-null when a row is inserted.
   */
  @NonNull @PrimaryKey @Expose @SerializedName("id") private String id;
  @Expose @SerializedName("login") private String login;
  @Expose @SerializedName("avatar_url") private String avatarUrl;
  @Expose @SerializedName("name") private String name;
  @Expose @SerializedName("company") private String company;
  @Expose @SerializedName("blog") private String blog;

  private Date createdAt;

  public UserInfo() {
  }

  public String getAvatarUrl() {
    return avatarUrl;
  }

  public String getBlog() {
    return blog;
  }

  public String getCompany() {
    return company;
  }

  public Date getCreatedAt() {
    return createdAt;
  }

  public String getLogin() {
    return login;
  }

  public String getName() {
    return name;
  }

  public String getId() {
    return id;
  }

  public UserInfo(@NonNull String id, String login, String avatarUrl, String name, String company, String blog,
      Date createdAt) {
    this.id = id;
    this.login = login;
    this.avatarUrl = avatarUrl;
    this.name = name;
    this.company = company;
    this.blog = blog;
    this.createdAt = createdAt;
  }

  public void setAvatarUrl(String avatarUrl) {
    this.avatarUrl = avatarUrl;
  }

  public void setBlog(String blog) {
    this.blog = blog;
  }

  public void setCompany(String company) {
    this.company = company;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setLogin(String login) {
    this.login = login;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setCreatedAt(Date createdAt) {
    this.createdAt = createdAt;
  }
}
