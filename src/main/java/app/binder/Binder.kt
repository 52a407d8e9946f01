package app.binder

/** What the blog articles' presenter ([app.async.AsyncTask]) keeps bound while its list is shown; nothing in this copy reads it. */
class Binder
