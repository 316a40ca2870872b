package com.valdelia.fairfare;

import java.util.ArrayList;

/**
 * The passengers in the order they got out. Value 0 of each is the meter fare at its drop-off.
 */
final class PassengerList
{
    static final class Passenger
    {
        final String name;
        private final double[] values;

        Passenger(String name, double... values)
        {
            this.name = name;
            this.values = values;
        }

        double getValue(int index)
        {
            return this.values[index];
        }
    }

    private final ArrayList<Passenger> passengers = new ArrayList<>();

    void add(String name, double fare)
    {
        this.passengers.add(new Passenger(name, fare));
    }

    int getCount()
    {
        return this.passengers.size();
    }

    Passenger get(int index)
    {
        return this.passengers.get(index);
    }

    /**
     * The fair split: each stretch of the meter between two drop-offs is shared equally by the
     * passengers still in the taxi, so the shares add up to the last fare.
     */
    double[] shares()
    {
        int count = getCount();
        double[] shares = new double[count];
        double share = 0;
        double previousFare = 0;
        for (int i = 0; i < count; i++)
        {
            double fare = get(i).getValue(0);
            share += (fare - previousFare) / (count - i);
            previousFare = fare;
            shares[i] = share;
        }
        return shares;
    }
}
