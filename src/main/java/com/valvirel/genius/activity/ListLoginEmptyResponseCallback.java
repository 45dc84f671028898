package com.valvirel.genius.activity;

final class ListLoginEmptyResponseCallback
    implements com.a.a.u.a_2
{
  final ListLoginActivity activity;

  ListLoginEmptyResponseCallback(ListLoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void a(com.a.a.z error)
  {
  }
}
