package app.auth

/** The screen that runs a provider sign-in (Google, Apple) for AuthApi.signInWithProvider. */
interface AuthCallback
