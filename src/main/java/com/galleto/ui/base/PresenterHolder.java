package com.galleto.ui.base;

import c.o.e.a.e_2;

/**
 * The constructor calls createPresenter before subclass field initializers run, so it must not
 * rely on subclass fields.
 */
public abstract class PresenterHolder {

	private e_2 presenter;

	public PresenterHolder() {
		presenter = createPresenter();
	}

	public e_2 getPresenter() {
		return presenter;
	}

	public abstract e_2 createPresenter();

}
