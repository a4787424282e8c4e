/*
 * Server-side proxy adding nothing to the behaviour inherited from CommonProxy.
 */
package su.selleria.BApi.utils.forge

class ServerProxy : CommonProxy()
