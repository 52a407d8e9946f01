/*
 * Groups the Int string-resource ids for the three survey screens (score, feedback and thanks) and
 * binds one fixed set of ids to each survey type. Each SurveyType constant builds its
 * ResourceBundle once from StringResources constants and exposes it through the abstract resources
 * property. Callers therefore pick a type and read its screens without branching on the type.
 */
package satisfaction

import localization.StringResources

/**
 * Immutable holder; because it is a data class, two bundles with the same ids compare equal.
 */
data class ResourceBundle(
        val scoreScreen: ScoreScreen,
        val feedbackScreen: FeedbackScreen,
        val thanksScreen: ThanksScreen) {

    /**
     * Holds the ids for the scoring step: the question, the labels at both ends of the scale and
     * the continue button.
     */
    data class ScoreScreen(
            val prompt: Int,
            val scaleLabelLow: Int,
            val scaleLabelHigh: Int,
            val buttonContinue: Int)

    /**
     * Each of the positive, neutral and negative bands has a prompt id and an input hint id; this
     * class does not decide which band a score falls into.
     */
    data class FeedbackScreen(
            val thanksPositive: Int,
            val thanksNeutral: Int,
            val thanksNegative: Int,
            val hintPositive: Int,
            val hintNeutral: Int,
            val hintNegative: Int,
            val buttonSendFeedback: Int)

    /**
     * Holds the closing reaction ids for the same three bands, plus the id of the done button.
     */
    data class ThanksScreen(
            val reactionPositive: Int,
            val reactionNeutral: Int,
            val reactionNegative: Int,
            val buttonDone: Int)

    enum class SurveyType {

        /**
         * CSAT maps the positive, neutral and negative bands to the Promoter, Passive and
         * Detractor strings, and uses its Continue button id for both the continue and the
         * send-feedback buttons.
         */
        CSAT {
            override val resources: ResourceBundle = ResourceBundle(
                    scoreScreen = ScoreScreen(
                            prompt = StringResources.CSAT_Prompt,
                            scaleLabelLow = StringResources.CSAT_Scoreboard_Scale_Label_Low,
                            scaleLabelHigh = StringResources.CSAT_Scoreboard_Scale_Label_High,
                            buttonContinue = StringResources.CSAT_Scoreboard_Scale_Continue_Button
                    ),
                    feedbackScreen = FeedbackScreen(
                            thanksPositive = StringResources.CSAT_Scoreboard_Scale_Promoter_Prompt,
                            thanksNeutral = StringResources.CSAT_Scoreboard_Scale_Passive_Prompt,
                            thanksNegative = StringResources.CSAT_Scoreboard_Scale_Detractor_Prompt,
                            hintPositive = StringResources.CSAT_Scoreboard_Scale_Promoter_Placeholder,
                            hintNeutral = StringResources.CSAT_Scoreboard_Scale_Passive_Placeholder,
                            hintNegative = StringResources.CSAT_Scoreboard_Scale_Detractor_Placeholder,
                            buttonSendFeedback = StringResources.CSAT_Scoreboard_Scale_Continue_Button
                    ),
                    thanksScreen = ThanksScreen(
                            reactionPositive = StringResources.CSAT_Scoreboard_Scale_Promoter_Thanks,
                            reactionNeutral = StringResources.CSAT_Scoreboard_Scale_Passive_Thanks,
                            reactionNegative = StringResources.CSAT_Scoreboard_Scale_Detractor_Thanks,
                            buttonDone = StringResources.CSAT_Scoreboard_Scale_Done_Button
                    )
            )
        },

        NPS {
            // NPS maps the bands to the High, Average and Low strings, and its done button id is
            // the same CSAT_Scoreboard_Scale_Done_Button that CSAT uses.
            override val resources: ResourceBundle = ResourceBundle(
                    scoreScreen = ScoreScreen(
                            prompt = StringResources.NPS_Prompt,
                            scaleLabelLow = StringResources.NPS_Scoreboard_Scale_Label_Low,
                            scaleLabelHigh = StringResources.NPS_Scoreboard_Scale_Label_High,
                            buttonContinue = StringResources.NPS_Scoreboard_Scale_Continue_Button
                    ),
                    feedbackScreen = FeedbackScreen(
                            thanksPositive = StringResources.NPS_Scoreboard_Scale_High_Prompt,
                            thanksNeutral = StringResources.NPS_Scoreboard_Scale_Average_Prompt,
                            thanksNegative = StringResources.NPS_Scoreboard_Scale_Low_Prompt,
                            hintPositive = StringResources.NPS_Scoreboard_Scale_High_Placeholder,
                            hintNeutral = StringResources.NPS_Scoreboard_Scale_Average_Placeholder,
                            hintNegative = StringResources.NPS_Scoreboard_Scale_Low_Placeholder,
                            buttonSendFeedback = StringResources.NPS_Scoreboard_Scale_Continue_Button
                    ),
                    thanksScreen = ThanksScreen(
                            reactionPositive = StringResources.NPS_Scoreboard_Scale_High_Thanks,
                            reactionNeutral = StringResources.NPS_Scoreboard_Scale_Average_Thanks,
                            reactionNegative = StringResources.NPS_Scoreboard_Scale_Low_Thanks,
                            buttonDone = StringResources.CSAT_Scoreboard_Scale_Done_Button
                    )
            )
        };

        /**
         * Every constant must override this, so adding a survey type means supplying a complete
         * bundle for it.
         */
        abstract val resources: ResourceBundle
    }
}
