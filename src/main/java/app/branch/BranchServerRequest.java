/*
 * Subclass of b0_2 that hands all seven constructor arguments unchanged to the superclass and
 * overrides e and c with empty bodies.
 */
package app.branch;

import android.app.Application;

import io.branch.referral.b0_2;
import io.branch.referral.c_2;
import io.branch.referral.f0_2;
import io.branch.referral.r_2;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public final class BranchServerRequest extends b0_2 {
	public BranchServerRequest(
			Application application,
			r_2 requestPath,
			String referralCode,
			HashMap clientRequest,
			JSONObject post,
			JSONObject branchRemoteInterface,
			ArrayList enablePlaySessionDetection
	) {
		super(application, requestPath, referralCode, clientRequest, post, branchRemoteInterface, enablePlaySessionDetection);
	}

	/**
	 * Empty, so a call with an f0_2 and a c_2 has no effect in this class.
	 */
	@Override
	public final void e(f0_2 serverResponse, c_2 branch) {
	}

	/**
	 * Empty: the status code and reason passed to c are ignored.
	 */
	@Override
	public final void c(int statusCode, String requestFailReason) {
	}
}
