package com.ecwid.android.commands

import app.screens.WebPageScreenFactory
import com.ecwid.android.ui.supportchat.ChatActivity
import com.github.terrakok.cicerone.androidx.ActivityScreen
import sso.links.SettingsLinks

/** The support chat. */
fun SupportChatEvent() = ActivityScreen { context -> ChatActivity.createIntent(context) }

/** The control panel page of that place, signed in. */
fun ControlPanelEvent(place: String) = WebPageScreenFactory(SettingsLinks.buildUrl(place, null, true), "")
