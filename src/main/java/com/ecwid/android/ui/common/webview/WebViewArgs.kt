/*
 * Immutable options for opening a web page screen: only the page URL is required, and every other
 * title, style source or mode flag has a default.
 */
package com.ecwid.android.ui.common.webview

import sso.links.SettingsLinks

data class WebViewArgs(

	val pageUrl : String,
	val title : String? = null,
	val ssoPage : SettingsLinks.SettingsScreen? = null,
	val cssUrl : String? = null,
	val cssAssetFileName : String? = null,
	val isEditStarterSite : Boolean = false,
	val isRootSsoPage : Boolean = false,
	val displayToolbar : Boolean = true,
	val isDevMode : Boolean = false,
	val isBlogArticle : Boolean = false,
	val isShipment : Boolean = false

)
