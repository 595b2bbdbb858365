/*
 * Assembles a MyComponent. Callers set the module fields directly, and only AppModule is required.
 * build() fills the three others with new default instances, then passes all four to
 * DaggerMyComponent$MyComponentImpl.
 */
package com.pellator.Pluang.di;

import com.pellator.Pluang.ui.di.MainModule;

public final class DaggerMyComponent$Builder {
   public AppModule appModule;
   public UseCaseModule useCaseModule;
   public RepositoryModule repositoryModule;
   public MainModule mainModule;

   /**
    * The int argument is not read; this constructor only delegates to the private no-arg one.
    */
   public DaggerMyComponent$Builder(int marker) {
      this();
   }

   private DaggerMyComponent$Builder() {
   }

   public final MyComponent build() {
      if (this.appModule == null) {
         throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      } else {
         if (this.useCaseModule == null) {
            this.useCaseModule = new UseCaseModule();
         }

         if (this.repositoryModule == null) {
            this.repositoryModule = new RepositoryModule();
         }

         if (this.mainModule == null) {
            this.mainModule = new MainModule();
         }

         // Defaults are written back into the fields, so a second build() reuses the same module
         // objects.
         return new DaggerMyComponent$MyComponentImpl(this.appModule, this.useCaseModule, this.repositoryModule, this.mainModule);
      }
   }
}
