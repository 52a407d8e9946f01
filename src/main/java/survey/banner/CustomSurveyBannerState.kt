/*
 * Holds one banner's state string for one store.
 */
package survey.banner

import androidx.camera.core.impl.h_2

data class CustomSurveyBannerState(
    val bannerId: String,
    val bannerState: String,
    val storeId: String
) {
    /**
     * Set at construction; as a body property, equals and toString leave it out.
     */
    val stateKey: String = h_2.a(storeId, bannerId)
}
