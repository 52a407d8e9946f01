/*
 * Takes all deep-link behaviour from AbstractWhiteLabelDeepLinkActivity and adds nothing.
 */
package com.ecwid.android.ionoswelcome

import com.ecwid.android.whitelabelwelcome.AbstractWhiteLabelDeepLinkActivity

class IonosDeepLinkActivity : AbstractWhiteLabelDeepLinkActivity()
