package app.di10

import app.logging.BodyLogger
import org.koin.core.definition.Definition

/**
 * A definition for providing an instance of [BodyLogger].
 * A new instance of [BodyLogger] is created every time this definition is called.
 * Logger doesn't require dependencies, so a default constructor is sufficient
 */
internal val SimpleServiceDefinition: Definition<BodyLogger> = { paramsHolder ->
    BodyLogger()
}
