package com.galleto.ui.base;

import app.learning.network.api.ApiService;

/**
 * The constructor calls createPresenter before subclass field initializers run, so it must not
 * rely on subclass fields.
 */
public abstract class PresenterHolder {

	private ApiService presenter;

	public PresenterHolder() {
		presenter = createPresenter();
	}

	public ApiService getPresenter() {
		return presenter;
	}

	public abstract ApiService createPresenter();

}
