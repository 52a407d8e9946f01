package org.mongodb.kbson

/** BsonDecimal128 under the short name the generated setters use. */
typealias f_2 = BsonDecimal128
