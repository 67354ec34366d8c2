package app.di

import ru.terrakok.cicerone.Router
import types.TypeReference

/**
 * Captures Router. ContactInfoRouterKey and SocialLinkKeyH capture the same type.
 */
class PhoneVerifyRouterKey : TypeReference<Router>()
