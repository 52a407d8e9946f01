/*
 * Turns the result of a Parse query into a list of CustomSurveyBannerData and hands it to a
 * suspended coroutine. Parse calls done with either the found objects or an error. Each object is
 * read field by field into a banner, the banners pass through a chain of six filters, and the
 * surviving list resumes the continuation held in the field. A Kotlin continuation may be resumed
 * only once, so one callback serves a single query.
 */
package app.banners;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import survey.banner.CustomSurveyBannerData;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.sequences.SequencesKt;

/**
 * Maps the found Parse objects to banners, filters them and resumes the waiting coroutine.
 * On a query error the coroutine gets null.
 */
public final class BannerQueryCallback<T extends ParseObject> implements FindCallback<T> {

    public final app.banners.BannerRepository2 repository;

    @org.jetbrains.annotations.NotNull()
    public final Continuation<List<CustomSurveyBannerData>> continuation;

    public BannerQueryCallback(app.banners.BannerRepository2 repository, Continuation<List<CustomSurveyBannerData>> continuation) {
        this.repository = repository;
        this.continuation = continuation;
    }

    @Override
    public final void done(List<T> objects, ParseException e) {
        List<CustomSurveyBannerData> result;
        if (e == null) {
            // Presizes the list to the number of found objects; the 10 is used only when the
            // argument is not a collection.
            ArrayList<CustomSurveyBannerData> banners = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(objects, 10));
            for (ParseObject object : objects) {
                String objectId = object.getObjectId();
                Date updatedAt = object.getUpdatedAt();
                // Missing string columns come back as null; bannerName, title, ctaText and
                // surveyLink become empty strings below, while subtitle and the two Android
                // background fields stay nullable.
                String bannerName = object.getString("bannerName");
                int positionOrder = object.getInt("positionOrder");
                String title = object.getString("title");
                String subtitle = object.getString("subtitle");
                String backgroundColor = object.getString("backgroundColor_android");
                String backgroundImageUrl = object.getString("backgroundImageUrl_android");
                String ctaText = object.getString("ctaText");
                String surveyLink = object.getString("surveyLink");
                List<String> appVersions = object.getList("appVersions_android");
                // A banner without an appVersions_android list gets an empty list rather than
                // null.
                if (appVersions == null) {
                    appVersions = CollectionsKt.emptyList();
                }
                List<String> appLanguages = object.getList("appLanguage");
                List<String> languages;
                if (appLanguages != null) {
                    ArrayList<String> languageCodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(appLanguages, 10));
                    for (String code : appLanguages) {
                        // Only the language part of each code is kept, lowercased by Locale, so
                        // "EN" becomes "en".
                        languageCodes.add(new Locale(code).getLanguage());
                    }
                    languages = languageCodes;
                } else {
                    languages = CollectionsKt.emptyList();
                }
                banners.add(new CustomSurveyBannerData(objectId, updatedAt, bannerName == null ? "" : bannerName,
                        positionOrder, title == null ? "" : title, subtitle, backgroundColor, backgroundImageUrl,
                        ctaText == null ? "" : ctaText, surveyLink == null ? "" : surveyLink, appVersions, languages));
            }
            // The sequence is lazy: each banner goes through the filters in this order and is kept
            // only if all six accept it; toList runs the chain and keeps the query's order.
            result = SequencesKt.toList(SequencesKt.filter(SequencesKt.filter(SequencesKt.filter(SequencesKt.filter(SequencesKt.filter(SequencesKt.filter(CollectionsKt.asSequence(banners),
                    VersionFilter.INSTANCE), LanguageFilter.INSTANCE), NonEmptyCaptionFilter.INSTANCE), NonEmptySubtitleFilter.INSTANCE), NonEmptyIconFilter.INSTANCE), NonEmptyLinkFilter.INSTANCE));
        } else {
            // Null tells an error from a query that found no banners.
            result = null;
        }
        continuation.resumeWith(result);
    }
}
