console.log('Hello from src/main/javascript');
