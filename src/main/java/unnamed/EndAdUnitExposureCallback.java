package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

public final class EndAdUnitExposureCallback extends AdUnitExposureService.Stub
{
	public final AdUnitExposureService client;
	public final String adUnitId;

	public EndAdUnitExposureCallback (final AdUnitExposureService client, final String adUnitId)
	{
		// Stub is an inner class, so it is bound to the given service instance.
		client.super();
		this.client = client;
		this.adUnitId= adUnitId;
	}

	/**
	 * Fails fast through checkNotNull when getApi returns null, rather than calling
	 * endAdUnitExposure on nothing.
	 */
	@Override
	public final void run () throws RemoteException
	{
		((ExposureApi) Preconditions.checkNotNull (AdUnitExposureService.getApi(client))).endAdUnitExposure (adUnitId, timestamp);
	}
}
