/*
 * Supplies a list of help articles. The implementations here return a list built once.
 */
package app.help.platforms;

import java.util.List;

import sitesettings.LearnMoreArticle;

public interface HelpArticleSource {
    List<LearnMoreArticle> getArticles();
}
