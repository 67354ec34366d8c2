package app.di

import ru.terrakok.cicerone.Router
import types.TypeReference

/**
 * Captures Router, the same type as PhoneVerifyRouterKey and ContactInfoRouterKey.
 */
class SocialLinkKeyH : TypeReference<Router>()
