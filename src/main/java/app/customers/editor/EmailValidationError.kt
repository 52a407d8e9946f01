package app.customers.editor

/**
 * NONE means no error; every other value names exactly one failed check.
 */
enum class EmailValidationError {
    NONE, // Ошибок не было
    PRIMARY_EMAIL_INVALID, // Ошибка валидации основного адреса электронной почты
    ADDITIONAL_EMAILS_INVALID, // Ошибка валидации дополнительных адресов электронной почты
    PRIMARY_EMAIL_ALREADY_USED, // Основной адрес электронной почты уже используется
}
