/*
 * Holds one channel's fields as parsed from the server JSON. It is Serializable so it can travel
 * in an Intent to the player.
 */
package com.veldatec.usatv.model;

import java.io.Serializable;

public class Channel implements Serializable {	
	private int id;
	private String name, url, country, category, logoName;
	
	/**
	 * Defaults are 0 and empty strings, so getters return null only if a setter stored null.
	 */
	public Channel() {
		id = 0;
		
		name = "";
		url = "";
		country = "";
		category = "";
		logoName = "";
	}
	
	public String getName() {
		return name;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
	public String getCountry() {
		return country;
	}
	public void setCountry(String country) {
		this.country = country;
	}
	
	public String getLogoName() {
		return logoName;
	}

	public void setCategory(String category) {
		this.category = category;
	}
	
	public void setLogoName(String logoName) {
		this.logoName = logoName;
	}
}
