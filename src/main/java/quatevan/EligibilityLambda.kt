/*
 * Defers an eligibility check. Each invoke builds a new Call with the fixed account token, the
 * email and the creation Date in epoch milliseconds.
 */
package quatevan

import com.ecwid.android.satisfactionmeasure.quatevan.responses.EligibleResponse

import java.util.Date

import retrofit2.Call

class EligibilityLambda(
  private val service: QuatevanNetworkService,
  private val email: String,
  private val createdAt: Date,
) : () -> Call<EligibleResponse> {

  override fun invoke(): Call<EligibleResponse> = service.surveyApi.checkEligibility(
    token = "YOUR_QUATEVAN_ACCOUNT_TOKEN",
    email = email,
    userCreatedAt = createdAt.time
  )
}
