package app.events

/** Asks the main screen to open sign-in / sign-up. */
class SignInOrSignUpEvent
