/*
 * Declares an MVPPresenter subtype that has no members of its own.
 */
package com.welletix.ausflug.presenter.model;

import de.appsfactory.mvplib.presenter.MVPPresenter;

public class TabImageItem extends MVPPresenter {
}
