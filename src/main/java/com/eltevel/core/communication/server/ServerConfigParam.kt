package com.eltevel.core.communication.server

/**
 * The full URL of the config to download.
 */
class ServerConfigParam(val url: String)
