package j

/** The picker of a folder to save into, under the short name that its users give: the activity library's contract. */
typealias c_2 = androidx.activity.result.contract.ActivityResultContracts.OpenDocumentTree
