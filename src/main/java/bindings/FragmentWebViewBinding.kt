package bindings

/** The web view screen's binding (fragment_web_view), under the name its screens use. */
typealias FragmentWebViewBinding = app.bindings.WebViewToolbarBinding
