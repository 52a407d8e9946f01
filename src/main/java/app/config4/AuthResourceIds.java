/*
 * Static int fields that callers pass wherever an Android resource id is expected, so each id is
 * referred to by its field name rather than by its number.
 */
package app.config4;

/**
 * The list of resource ids
 */
public final class AuthResourceIds {

    public static int blog_endpoint = 2131952726;
    public static int ecwid_auth_scope = 2131953104;
    public static int ecwid_auth_grant_type = 2131953101;
    public static int ecwid_auth_redirect_uri_host = 2131953102;
    public static int ecwid_auth_redirect_uri_scheme = 2131953103;
}
