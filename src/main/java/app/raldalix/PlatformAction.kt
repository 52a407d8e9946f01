package app.raldalix

/**
 * What the website platform screen's store handles: the picked platform (SortAction), the loaded
 * profile (ProfileAction), the list of platforms to offer (WebsitePlatformAction) and where to go next
 * (SortState).
 */
abstract class Action

typealias PlatformAction = Action
