// Stand-in for afinal's AsyncTask (the afinal library is not served by Maven Central): the platform AsyncTask.
package com.tsz.afinal.core;

public abstract class AsyncTask<Params, Progress, Result> extends android.os.AsyncTask<Params, Progress, Result> {
}
