package com.ecwid.android.navigation

import com.github.terrakok.cicerone.Screen

/** The help center article on product attributes, which the attributes screen's router opens. */
class ProductAttributesHelpScreen : Screen
