/*
 * Gathers a network's details, areas, special areas and optional subscription settings, and
 * mapToDomain turns them into one Network. Only the details arrive through the constructor; areas,
 * entries and settings are filled in later through setters. Whatever has been set when mapToDomain
 * runs is what the Network receives. Equality, hashing and toString look at the details alone, so
 * two instances with the same details but different areas compare equal.
 */
package com.renrizo.app.model.subscription;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkArea;
import com.renrizo.app.model.network.NetworkDetails;
import com.renrizo.app.model.network.NetworkSubscription;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NetworkDataEntity
{
    private NetworkSubscriptionEntity networkSettings;
    private final NetworkDetailsEntity networkDetails;
    /**
     * Copied from the details at construction, so it keeps the id the details had then. Because
     * the constructor calls getId on its argument, a null details object throws.
     */
    private final int networkId;
    private List<NetworkAreaEntity> areas;
    private List<NetworkSpecialAreaEntity> entries;

    public NetworkDataEntity(NetworkDetailsEntity paramNetworkDetailsEntity)
    {
        this.networkDetails = paramNetworkDetailsEntity;
        this.networkId = paramNetworkDetailsEntity.getId();
        // The empty defaults let mapToDomain run before any setter is called, and it then produces
        // a Network with no areas or entries.
        this.areas = CollectionsKt.emptyList();
        this.entries = CollectionsKt.emptyList();
    }

    public final int getId()
    {
        return this.networkId;
    }

    public final NetworkDetailsEntity getNetworkDetails()
    {
        return this.networkDetails;
    }

    public final Network mapToDomain()
    {
        NetworkDetails localObject = this.networkDetails.mapToDomain();
        List<NetworkAreaEntity> localAreas = this.areas;
        ArrayList<NetworkArea> localCollection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(localAreas, 10));
        Iterator<NetworkAreaEntity> localIterator = localAreas.iterator();
        while (localIterator.hasNext())
        {
            NetworkAreaEntity localObject1 = localIterator.next();
            localCollection.add(localObject1.toDomain());
        }
        List<NetworkSpecialAreaEntity> localEntries = this.entries;
        ArrayList localCollection1 = new ArrayList(CollectionsKt.collectionSizeOrDefault(localEntries, 10));
        Iterator<NetworkSpecialAreaEntity> localIterator1 = localEntries.iterator();
        while (localIterator1.hasNext())
        {
            NetworkSpecialAreaEntity localNetworkSpecialAreaEntity = localIterator1.next();
            localCollection1.add(localNetworkSpecialAreaEntity.toDomain());
        }
        NetworkSubscriptionEntity localObject2 = this.networkSettings;
        NetworkSubscription localSubscription;
        // If no settings were set, the Network receives a null subscription.
        if (localObject2 != null) {
            localSubscription = localObject2.mapToDomain();
        } else {
            localSubscription = null;
        }
        return new Network(localObject, localCollection, localCollection1, localSubscription);
    }

    /**
     * Stores the list reference as given. A null list would make mapToDomain fail when it
     * iterates, and later changes to the passed list show up in the next mapping.
     */
    public final void setAreas(List<NetworkAreaEntity> paramList)
    {
        areas = paramList;
    }

    public final void setEntries(List<NetworkSpecialAreaEntity> paramList)
    {
        entries = paramList;
    }

    @Override
    public boolean equals(Object paramObject)
    {
        if (this != paramObject) {
            if ((paramObject instanceof NetworkDataEntity))
            {
                NetworkDataEntity other = (NetworkDataEntity)paramObject;
                // Only networkDetails decides equality; networkSettings, areas and entries are
                // ignored here and in hashCode.
                if (Intrinsics.areEqual(networkDetails, other.networkDetails)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final void setNetworkSettings(NetworkSubscriptionEntity paramNetworkSubscriptionEntity)
    {
        networkSettings = paramNetworkSubscriptionEntity;
    }

    @Override
    public int hashCode()
    {
        NetworkDetailsEntity localNetworkDetailsEntity = networkDetails;
        int i;
        if (localNetworkDetailsEntity != null) {
            i = localNetworkDetailsEntity.hashCode();
        } else {
            i = 0;
        }
        return i;
    }

    @Override
    public String toString()
    {
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append("NetworkDataEntity(networkDetails=");
        localStringBuilder.append(networkDetails);
        localStringBuilder.append(")");
        return localStringBuilder.toString();
    }
}
