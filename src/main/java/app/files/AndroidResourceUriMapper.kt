/*
 * Rewrites android.resource URIs of the form package/type/name into the numeric form package/id,
 * by looking the name up in that package's resources; any other URI gives null.
 */
package app.files

import android.net.Uri
import app.image.request.ImageRequest

class AndroidResourceUriMapper : UriMapper<Uri, Uri> {
    override fun map(uri: Uri, request: ImageRequest): Uri? {
        if (uri.scheme == "android.resource" &&
            !uri.authority.isNullOrBlank() && uri.pathSegments.size == 2) {
            val authority = uri.authority ?: ""
            val resources = request.context.packageManager
                .getResourcesForApplication(authority)

            val id  = resources.getIdentifier(
                uri.pathSegments[1], uri.pathSegments[0], authority)
            // getIdentifier returns 0 for an unknown resource, so check throws
            // IllegalStateException instead of building a URI with id 0.
            check(id != 0) { "Invalid android.resource URI: $uri" }

            return Uri.parse("android.resource://$authority/$id")
        }
        return null
    }
}
