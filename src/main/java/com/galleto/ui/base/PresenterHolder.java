package com.galleto.ui.base;

import app.learning.network.api.ApiService;

/**
 * The constructor calls createService before subclass field initializers run, so it must not
 * rely on subclass fields.
 */
public abstract class PresenterHolder {

	private ApiService service;

	public PresenterHolder() {
		service = createService();
	}

	public ApiService getService() {
		return service;
	}

	public abstract ApiService createService();

}
